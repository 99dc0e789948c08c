package Helpers;

import Models.MotivoCancelamentoItem;

import java.util.ArrayList;
import java.util.List;

//Classe de listar motivos de cancelamento
public class MotivoCancelamentoHelper {
    /**
     * ListarMotivos replaces this field with a new list, so repeated calls never accumulate. A
     * list returned earlier is left unaltered.
     */
    public List<MotivoCancelamentoItem> motivoCancelamentoItemList = new ArrayList<MotivoCancelamentoItem>();

    //Método de listar os motivos
    public List<MotivoCancelamentoItem> ListarMotivos(){
        //Começando a montar a lista
        motivoCancelamentoItemList = new ArrayList<MotivoCancelamentoItem>();
        //Criação do item
        MotivoCancelamentoItem item = new MotivoCancelamentoItem();
        // Seven reasons are added in a fixed order. Whatever shows them sees exactly this
        // sequence, ending with "Outro" and "Opcional".
        item.setMotivo("Alteração de trecho");
        // Adicionando o item a lista
        motivoCancelamentoItemList.add(item);
        //Alteração de Horário
        MotivoCancelamentoItem item2 = new MotivoCancelamentoItem();
        item2.setMotivo("Alteração de Horário");
        // Adicionando o item a lista
        motivoCancelamentoItemList.add(item2);
        //Imprevisto
        MotivoCancelamentoItem item3 = new MotivoCancelamentoItem();
        item3.setMotivo("Imprevisto");
        // Adicionando o item a lista
        motivoCancelamentoItemList.add(item3);
        //Cancelamento de compromisso
        MotivoCancelamentoItem item4 = new MotivoCancelamentoItem();
        item4.setMotivo("Cancelamento de Compromisso");
        // Adicionando o item a lista
        motivoCancelamentoItemList.add(item4);
        //Teste
        MotivoCancelamentoItem item5 = new MotivoCancelamentoItem();
        item5.setMotivo("Teste");
        // Adicionando o item a lista
        motivoCancelamentoItemList.add(item5);
        //Outro
        MotivoCancelamentoItem item6 = new MotivoCancelamentoItem();
        item6.setMotivo("Outro");
        // Adicionando o item a lista
        motivoCancelamentoItemList.add(item6);
        //Opcional
        MotivoCancelamentoItem item7 = new MotivoCancelamentoItem();
        item7.setMotivo("Opcional");
        // Adicionando o item a lista
        motivoCancelamentoItemList.add(item7);
        //Retornar a lista dos motivos
        return motivoCancelamentoItemList;
    }

    //FIM
}
