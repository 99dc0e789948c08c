/*
 * Abstract factory that each screen implements to build its wheel view and error modal and to find
 * the widgets inside them.
 */
package SolteNo.General;

import BaseComponents.BaseWheelView;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

public abstract class GeneralAbstractView
{
    public abstract View createWheelView(Context context);
    public abstract View createModalErrosView(Context context);
    public abstract BaseWheelView getWheelView(View view);
    public abstract ListView getListViewModalErros(View view);
}
