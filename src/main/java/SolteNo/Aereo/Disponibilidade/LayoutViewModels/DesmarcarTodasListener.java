/*
 * Unchecking the observed button also unchecks the adapter's shared chkTodas ("TODAS") checkbox,
 * while checking it leaves chkTodas unchanged.
 */
package SolteNo.Aereo.Disponibilidade.LayoutViewModels;

import android.widget.CompoundButton;

class DesmarcarTodasListener implements CompoundButton.OnCheckedChangeListener
{
    final FiltrosAdapter adapter;

    DesmarcarTodasListener(FiltrosAdapter adapterCB){

        adapter = adapterCB;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked){
            adapter.chkTodas.setChecked(false);
        }
    }
}
