package br.com.welnevia.highlight.Scene.ETicketsCancelar;

import SolteNo.ETicketsCancelar.ETicketsCancelarView;

import android.app.Activity;
import android.content.Intent;

import br.com.welnevia.highlight.Scene.Main.MainActivity;

public class ETicketsCancelarRouter implements SolteNo.ETicketsCancelar.ETicketsCancelarRouter {

    @Override
    public void prosseguirParaMenuPrincipal(ETicketsCancelarView activity) {

        //Navegar para a tela principal. Limpar pilha da tarefas
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP closes every activity above an existing MainActivity and hands
        // it this intent, instead of stacking a second MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void prosseguirParaTelaPrincipal(ETicketsCancelarView activity)
    {

        //Navegar para a tela principal. Limpar pilha da tarefas
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void prosseguirParaTelaListagemDeETickets(ETicketsCancelarView activity)
    {

        //Código de resposto ao chamar Activity: CANCELOU
        Intent returnIntent = new Intent();

        //Código de retorno
        activity.setResult(Activity.RESULT_OK,returnIntent);
        // RESULT_OK tells the calling list screen that the ticket was cancelled. The intent
        // carries no extras, so only the result code matters.
        activity.finish();
    }

    @Override
    public void prosseguirParaTelaETicket(ETicketsCancelarView activity)
    {
        //Código de resposto ao chamar Activity: CANCELOU
        Intent returnIntent = new Intent();

        //Código de retorno
        activity.setResult(Activity.RESULT_CANCELED,returnIntent);
        // RESULT_CANCELED sends the user back to the ticket screen with nothing cancelled.
        activity.finish();
    }
}
