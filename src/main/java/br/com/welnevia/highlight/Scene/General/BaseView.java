/*
 * Supplies this app's layouts to the generic view helper: it inflates the wheel picker and error
 * modal layouts without a parent and finds the WheelView and ListView inside them. Each get method
 * expects the view returned by its matching create method.
 */
package br.com.welnevia.highlight.Scene.General;

import BaseComponents.BaseWheelView;

import SolteNo.General.GeneralAbstractView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import br.com.highlight.R;
import br.com.welnevia.highlight.Components.WheelView;

public class BaseView extends GeneralAbstractView {

    @Override
    public View createWheelView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.wheel_view, null);
    }

    @Override
    public BaseWheelView getWheelView(View wheelView) {
        return (WheelView) wheelView.findViewById(R.id.wheel_view_wv);
    }

    @Override
    public View createModalErrosView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_modal_errors, null);
    }

    @Override
    public ListView getListViewModalErros(View viewErros) {
        return (ListView) viewErros.findViewById(R.id.lista_modal_erros);
    }
}
