/*
 * Packs the result of a flight search into an Intent and reads it back. Both Create factories
 * write a status under fixed extra keys, one adding error messages and the other the search with
 * its availability response. The constructor reads all four keys into public fields.
 */
package SolteNo.Aereo.Pesquisa;

import Models.PesquisaAerea;

import Services.API.Aereo.Response.DisponibilidadeRS;

import android.content.Intent;

public interface PesquisaIntents {

    class RetornoPesquisaIntent {

        public static final String STATUS_PESQUISA_INTENT_EXTRA = "STATUS_PESQUISA_INTENT_EXTRA";
        public static final String ERROS_PESQUISA_INTENT_EXTRA = "ERROS_PESQUISA_INTENT_EXTRA";
        public static final String PESQUISA_AEREA_INTENT_EXTRA = "PESQUISA_AEREA_INTENT_EXTRA";
        public static final String DISPONIBILIDADE_INTENT_EXTRA = "DISPONIBILIDADE_INTENT_EXTRA";

        /**
         * Error result: when read back, pesquisa and disponibilidade are null because their keys
         * are never written.
         */
        public static Intent Create(Status status, String[] erros) {
            Intent intent = new Intent();
            intent.putExtra(STATUS_PESQUISA_INTENT_EXTRA, status);
            intent.putExtra(ERROS_PESQUISA_INTENT_EXTRA, erros);
            return intent;
        }

        /**
         * Success result: when read back, erros is null because its key is absent.
         */
        public static Intent Create(Status status, PesquisaAerea pesquisaAerea, DisponibilidadeRS disponibilidadeRS) {
            Intent intent = new Intent();
            intent.putExtra(STATUS_PESQUISA_INTENT_EXTRA, status);
            intent.putExtra(PESQUISA_AEREA_INTENT_EXTRA, pesquisaAerea);
            intent.putExtra(DISPONIBILIDADE_INTENT_EXTRA, disponibilidadeRS);
            return intent;
        }

        public Status status;
        public String[] erros;
        public PesquisaAerea pesquisa;
        public DisponibilidadeRS disponibilidade;

        public enum Status {
            Sucesso,
            Erro
        }

        public RetornoPesquisaIntent(Intent intent) {
            // Status travels as a Serializable enum and must be cast back; the other keys return
            // as a String array and Parcelables.
            status = (RetornoPesquisaIntent.Status) intent.getSerializableExtra(STATUS_PESQUISA_INTENT_EXTRA);
            erros = intent.getStringArrayExtra(ERROS_PESQUISA_INTENT_EXTRA);
            pesquisa = intent.getParcelableExtra(PESQUISA_AEREA_INTENT_EXTRA);
            disponibilidade = intent.getParcelableExtra(DISPONIBILIDADE_INTENT_EXTRA);
        }
    }
}
