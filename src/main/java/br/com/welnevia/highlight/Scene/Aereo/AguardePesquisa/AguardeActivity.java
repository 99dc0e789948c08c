package br.com.welnevia.highlight.Scene.Aereo.AguardePesquisa;

import Models.PesquisaAerea;

import SolteNo.Aereo.AguardePesquisa.AguardeInterfaces;
import SolteNo.General.GeneralAbstractView;
import SolteNo.General.GeneralActivity;

import Services.API.Aereo.Response.DisponibilidadeRS;

import android.os.Bundle;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.General.BaseView;

/**
 * Wait screen: runs the availability search as soon as it opens and returns its outcome to the
 * screen that started it.
 */
public class AguardeActivity extends GeneralActivity implements AguardeInterfaces.AguardePresenterOutput {

    public AguardeInterfaces.AguardeViewOutput output;
    public AguardeRouter router;

    @Override
    public GeneralAbstractView generalView() {
        return new BaseView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aguarde);
        AguardeConfigurator.Configure(this);

        // The worker returns without an answer when offline, so the error goes back to the search
        // screen here, which shows it.
        if (!checkNetworkConnection())
            retornarParaPesquisaComErros("Sua conexão com a internet está indisponível!");
        else
            output.efetuarPesquisa();
    }

    @Override
    protected void onDestroy() {
        output.onDestroy();
        super.onDestroy();
    }

    @Override
    public void retornarParaPesquisaComErros(String... msgErro) {
        router.retornarParaPesquisaComErros(this, msgErro);
    }

    @Override
    public void prosseguirParaExibicaoDeDisponibilidade(PesquisaAerea pesquisa, DisponibilidadeRS disponibilidadeRS) {
        router.prosseguirParaExibicaoDeDisponibilidade(this, pesquisa, disponibilidadeRS);
    }
}
