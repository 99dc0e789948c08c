/*
 * Plain holder of three public strings, with no methods or Parcel support.
 */
package Services.API.Aereo.Classes;

public class ClasseSelecionada {
    public String BaseTarifaria;
    public String Classe;
    public String NumeroDoVoo;
}
