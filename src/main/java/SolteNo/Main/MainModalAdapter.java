/*
 * Base for the search modal. A subclass builds the views in InicializarAdapter, and pressing OK
 * hands the typed localizador text to the delegate.
 */
package SolteNo.Main;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class MainModalAdapter {

    public ScrollView view;
    public MainModalDelegate viewDelegate;

    public TextView localizadorBilhete;
    public Button btnOK;

    public MainModalAdapter(Context context, MainModalDelegate viewDelegate) {
        this.viewDelegate = viewDelegate;
        // Runs inside this constructor and must assign btnOK and localizadorBilhete, because the
        // next step sets a listener on btnOK. Subclass field initializers have not yet run at this
        // point.
        this.InicializarAdapter(context);

        this.btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainModalAdapter.this.viewDelegate.MainModalFechar(localizadorBilhete.getText().toString());
            }
        });
    }

    public ScrollView getView() {
        return this.view;
    }

    public abstract void InicializarAdapter(Context context);

    public interface MainModalDelegate {
        void MainModalFechar(String localizadorBilhete);
    }
}
