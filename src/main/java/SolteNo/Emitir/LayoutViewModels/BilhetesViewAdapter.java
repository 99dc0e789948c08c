/*
 * Builds a modal that lists each ticket's number and passenger name, with layout lookups left to
 * subclass hooks. The constructor does all the building and show() only displays it. Any
 * dismissal, whether from the button or otherwise, reaches the delegate through a single dismiss
 * listener. The hooks run inside the superclass constructor, so subclass fields set in their own
 * constructors are not yet assigned when the hooks are called.
 */
package SolteNo.Emitir.LayoutViewModels;

import Services.API.Aereo.Classes.Bilhete;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public abstract class BilhetesViewAdapter {

    protected Dialog modalBilhetes;

    public BilhetesViewAdapter(Context context, List<Bilhete> bilhetes, final IBilhetesViewDelegate delegate) {
        modalBilhetes = new Dialog(context);
        modalBilhetes.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view is set before getListBilhetesView runs, so that hook can find its list
        // inside the dialog content.
        modalBilhetes.setContentView(getModalContentView());

        LinearLayout linearScroll = getListBilhetesView();

        // One row per ticket, in list order; an empty list leaves only the button.
        for (Bilhete bilhete : bilhetes) {
            LinearLayout eticketPax = createPassageiroBilheteView(context);
            TextView tv_eticket_passageiro_numero = getNumeroBilheteView(eticketPax);
            TextView tv_eticket_passageiro_nome = getNomePassageiroView(eticketPax);

            tv_eticket_passageiro_numero.setText(bilhete.Numero);
            tv_eticket_passageiro_nome.setText(bilhete.Passageiro);
            linearScroll.addView(eticketPax);
        }

        Window window = modalBilhetes.getWindow();
        WindowManager.LayoutParams wlpBilhetes = window.getAttributes();
        // Stretches the dialog to the full width of the screen.
        wlpBilhetes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlpBilhetes);

        // The delegate is notified on every dismissal, not only on button presses.
        modalBilhetes.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                delegate.concluir();
            }
        });

        Button btnConcluir = getBotaoConcluir(modalBilhetes);
        btnConcluir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modalBilhetes.dismiss();
            }
        });

        // Taps outside the dialog no longer close it; a back-press cancel still dismisses it and
        // so still notifies the delegate.
        modalBilhetes.setCanceledOnTouchOutside(false);
    }

    protected abstract int getModalContentView();

    protected abstract TextView getNomePassageiroView(LinearLayout passageiroView);

    protected abstract TextView getNumeroBilheteView(LinearLayout passageiroView);

    protected abstract LinearLayout getListBilhetesView();

    protected abstract Button getBotaoConcluir(Dialog modalBilhetes);

    protected abstract LinearLayout createPassageiroBilheteView(Context context);

    public void show() {
        modalBilhetes.show();
    }
}
