/*
 * Binds the passenger form used in ticket issuance to the fields of PassageiroViewAdapter. These
 * are the name, an infant marker, an info button and info panel, the document type and number, and
 * three icons. The constructor forwards the passenger data and the allowed document options
 * unchanged, while the view-building hook fills only widget and drawable references.
 */
package br.com.welnevia.highlight.Scene.Emitir.LayoutViewModels;

import SolteNo.Emitir.LayoutViewModels.PassageiroViewAdapter;
import SolteNo.General.GeneralAbstractView;

import Services.API.Aereo.Classes.InformacoesComplementaresPassageiro;
import Services.API.Aereo.Classes.OpcaoDocumento;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;

import java.util.List;

public class PassageiroView extends PassageiroViewAdapter{

    @Override
    protected void iniciarElementosDeTela(Context context) {
        // cria view do layout
        this.view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_passageiro_emissao, null, false);
        // pegas as referências dos elementos graficos
        this.nome = (TextView)view.findViewById(R.id.passageiro_emissao_nome);
        this.infantil = (TextView)view.findViewById(R.id.passageiro_emissao_infantil);
        // btnInfo is a LinearLayout rather than a Button, so the id must name a LinearLayout in
        // the layout or the cast fails.
        this.btnInfo = (LinearLayout)view.findViewById(R.id.passageiro_emissao_info_adicional);
        this.painelInfo = (LinearLayout)view.findViewById(R.id.passageiro_emissao_painel_info);

        this.tipoDocumento = (TextView)view.findViewById(R.id.passageiro_emissao_tipo_documento);
        // Of the document pair, only the number is editable; the type is shown in a TextView.
        this.numeroDocumento = (EditText)view.findViewById(R.id.passageiro_emissao_numero_documento);

        // Resources.getDrawable can return drawables that share constant state, so changing one of
        // these icons with setAlpha or a color filter without mutate() can affect other views
        // using the same resource.
        this.icoUsuario = context.getResources().getDrawable(R.drawable.ico_usuario_br);
        this.icoMais = context.getResources().getDrawable(R.drawable.ico_mais);
        this.icoMenos = context.getResources().getDrawable(R.drawable.ico_menos);
    }

    public PassageiroView(final Context context,
                          final GeneralAbstractView viewdelegate,
                          final InformacoesComplementaresPassageiro passageiro,
                          final List<OpcaoDocumento> opcoesDeDocumentoPermitidas) {
        super(context, viewdelegate, passageiro, opcoesDeDocumentoPermitidas);
    }
}
