/*
 * Turns an airport string into an InformacoesAeroporto made of a code and a looked-up name. When
 * the text is longer than three characters, it pulls the code out of parentheses.
 */
package SolteNo.Workers;

import Models.InformacoesAeroporto;

import Services.Database.IAeroportosRepository;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InformacoesAeroportoWorker {
    private IAeroportosRepository aeroportosRepository;

    public InformacoesAeroportoWorker(IAeroportosRepository aeroportosRepository) {
        this.aeroportosRepository = aeroportosRepository;
    }

    public InformacoesAeroporto recuperarInformacoesAeroporto(String aeroporto) {
        InformacoesAeroporto informacoesAeroporto;

        if (aeroporto == null || aeroporto.isEmpty()) {
            informacoesAeroporto = null;
        } else {
            // For example, "Lisboa (LIS)" becomes "LIS" and only the first parenthesised group is
            // used. Text of three characters or fewer, or text without a non-empty parenthesised
            // part, is looked up unchanged.
            if (aeroporto.length() > 3) {
                Pattern p = Pattern.compile("\\(([^)]+)\\)");
                Matcher m = p.matcher(aeroporto);

                if (m.find()) {
                    aeroporto = m.group(1);
                }
            }

            String nomeDaCidade = aeroportosRepository.InfoByIata(aeroporto);

            // An unknown code still yields an object, with an empty name.
            if (nomeDaCidade == null) {
                nomeDaCidade = "";
            }

            informacoesAeroporto = new InformacoesAeroporto(aeroporto, nomeDaCidade);
        }

        return informacoesAeroporto;
    }
}
