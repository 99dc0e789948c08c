/*
 * Content record with system and content ids, title, company, icon, image and document type names.
 */
package Services.API.Seguro.Classes;

import java.util.List;

public class Conteudo {
    public int IdSistema;
    public String Titulo;
    public String Excecao;
    public boolean Pesquisado;
    public List<String> TipoDocumentos;
    public String Companhia;
    public String Icone;

    public String Imagem;
    public int IdConteudo;
}
