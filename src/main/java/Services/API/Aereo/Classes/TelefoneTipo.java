/*
 * Phone kinds, each holding an explicit int code of 0, 1 or 2.
 */
package Services.API.Aereo.Classes;

public enum TelefoneTipo
{
    Telefone(0),
    Celular(1),
    Comercial(2);
    int value;
    TelefoneTipo(int value)
    {
        this.value = value;
    }

}
