/*
 * Holds one insurance booking record as public fields and lets Android pass it between components
 * by flattening it into a Parcel. The CREATOR hands each incoming Parcel to the protected
 * constructor, which reads the fields back in the same order writeToParcel wrote them. Most
 * values, including amounts, percentages and ids, travel as strings. The five Date fields go
 * through Java serialization and the one boolean goes as a single byte. A Parcel carries no field
 * names, so the read list and the write list must stay in step.
 */
package Services.API.Seguro.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * The only constructor takes a Parcel, so code outside this package and its subclasses gets
 * instances through CREATOR.
 */
public class SeguroReserva implements Parcelable {
    public String Pago;
    public String Agencia;
    public String BackofficeId;
    public String Sistema;
    public String Exportou;
    public String Destino;
    public String Comissao;
    public String EmailContato;
    public String Sorteio;
    public String TelefoneContato;
    public String AmbienteDeReferencia;
    public boolean ExportouWooffice;
    public String Localizador;
    public String Certificado;
    public Date ValidoDe;
    public String InformacoesDaSeguradora;
    public String ComissaoTipoDeCalculo;
    public String UrlCondicoesGerais;
    public String Usuario;
    public String DescontoOperadora;
    public String ValorNet;
    public String ValorUnitario;
    public String Cliente;
    public String CancelamentoAutomatico;
    public String Ambiente;
    public String turUnidadesOperacionaisAcessoId;
    public String Apolice;
    public String Valor;
    public String Serie;
    public String NomeContato;
    public String CodigoPagamento;
    public String BackofficeIdWooffice;
    public String Cambio;
    public String dsDestino;
    public Date Prazo;
    public String Seguradora;
    public String ComissaoEquivalente;
    public String Plano;
    public String AlertaDeAntecedenciaDeCancelamentoAutomaticoEnviado;
    public String ProcessoId;
    public String Status;
    public String Unidade;
    public String Tipo;
    public String dsPlano;
    public String Link;
    public String turConsolidadorId;
    public String ComissaoPercentual;
    public String ValorUnitarioEquivalente;
    public String Moeda;
    public Date ValidoAte;
    public Date EmitidoEm;
    public String ValorEquivalenteNet;
    public Date PrazoCliente;
    public String ValorEquivalente;

    /**
     * Android looks up this public static field by name when unparceling; newArray lets it size
     * typed arrays when many bookings are parceled together.
     */
    public static final Parcelable.Creator<SeguroReserva> CREATOR = new Parcelable.Creator<SeguroReserva>() {
        public SeguroReserva createFromParcel(Parcel in) {
            return new SeguroReserva(in);
        }

        public SeguroReserva[] newArray(int size) {
            return new SeguroReserva[size];
        }
    };

    /**
     * Reads in strict write order. A field read one slot early takes the next field's value, and
     * mixing a string read with a serializable or byte read misaligns everything after it. To add
     * a field, insert its read here and its write in writeToParcel at the same position.
     */
    protected SeguroReserva(Parcel in) {
        Pago = in.readString();
        Agencia = in.readString();
        BackofficeId = in.readString();
        Sistema = in.readString();
        Exportou = in.readString();
        Destino = in.readString();
        Comissao = in.readString();
        EmailContato = in.readString();
        Sorteio = in.readString();
        TelefoneContato = in.readString();
        AmbienteDeReferencia = in.readString();
        // The boolean comes back from a single byte and any nonzero value counts as true, so the 1
        // written by writeToParcel yields true and 0 yields false.
        ExportouWooffice = in.readByte() != 0;
        Localizador = in.readString();
        Certificado = in.readString();
        // Dates are read with readSerializable and cast. A Date written as null comes back as
        // null, so callers must check it before use.
        ValidoDe = (Date) in.readSerializable();
        InformacoesDaSeguradora = in.readString();
        ComissaoTipoDeCalculo = in.readString();
        UrlCondicoesGerais = in.readString();
        Usuario= in.readString();
        DescontoOperadora = in.readString();
        ValorNet = in.readString();
        ValorUnitario = in.readString();
        Cliente = in.readString();
        CancelamentoAutomatico = in.readString();
        Ambiente = in.readString();
        turUnidadesOperacionaisAcessoId = in.readString();
        Apolice = in.readString();
        Valor = in.readString();
        Serie = in.readString();
        NomeContato = in.readString();
        CodigoPagamento = in.readString();
        BackofficeIdWooffice = in.readString();
        Cambio = in.readString();
        dsDestino = in.readString();
        Prazo = (Date) in.readSerializable();
        Seguradora = in.readString();
        ComissaoEquivalente = in.readString();
        Plano = in.readString();
        AlertaDeAntecedenciaDeCancelamentoAutomaticoEnviado = in.readString();
        ProcessoId = in.readString();
        Status = in.readString();
        Unidade = in.readString();
        Tipo = in.readString();
        dsPlano = in.readString();
        Link = in.readString();
        turConsolidadorId = in.readString();
        ComissaoPercentual = in.readString();
        ValorUnitarioEquivalente = in.readString();
        Moeda = in.readString();
        ValidoAte = (Date) in.readSerializable();
        EmitidoEm = (Date) in.readSerializable();
        ValorEquivalenteNet = in.readString();
        PrazoCliente = (Date) in.readSerializable();
        ValorEquivalente = in.readString();


    }


    @Override
    public int describeContents() {
        // Zero because none of the fields hold file descriptors.
        return 0;
    }

    /**
     * The write order here defines the Parcel layout the constructor expects; keep both lists
     * identical when adding, removing or moving a field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Pago);
        dest.writeString(Agencia);
        dest.writeString(BackofficeId);
        dest.writeString(Sistema);
        dest.writeString(Exportou);
        dest.writeString(Destino);
        dest.writeString(Comissao);
        dest.writeString(EmailContato);
        dest.writeString(Sorteio);
        dest.writeString(TelefoneContato);
        dest.writeString(AmbienteDeReferencia);
        // Packs the boolean into one byte, 1 for true and 0 for false, matching the nonzero test
        // on read.
        dest.writeByte((byte) (ExportouWooffice ? 1 : 0));
        dest.writeString(Localizador);
        dest.writeString(Certificado);
        // Dates are written as serialized objects rather than as a millisecond long, which keeps
        // null representable.
        dest.writeSerializable(ValidoDe);
        dest.writeString(InformacoesDaSeguradora);
        dest.writeString(ComissaoTipoDeCalculo);
        dest.writeString(UrlCondicoesGerais);
        dest.writeString(Usuario);
        dest.writeString(DescontoOperadora);
        dest.writeString(ValorNet);
        dest.writeString(ValorUnitario);
        dest.writeString(Cliente);
        dest.writeString(CancelamentoAutomatico);
        dest.writeString(Ambiente);
        dest.writeString(turUnidadesOperacionaisAcessoId);
        dest.writeString(Apolice);
        dest.writeString(Valor);
        dest.writeString(Serie);
        dest.writeString(NomeContato);
        dest.writeString(CodigoPagamento);
        dest.writeString(BackofficeIdWooffice);
        dest.writeString(Cambio);
        dest.writeString(dsDestino);
        dest.writeSerializable(Prazo);
        dest.writeString(Seguradora);
        dest.writeString(ComissaoEquivalente);
        dest.writeString(Plano);
        dest.writeString(AlertaDeAntecedenciaDeCancelamentoAutomaticoEnviado);
        dest.writeString(ProcessoId);
        dest.writeString(Status);
        dest.writeString(Unidade);
        dest.writeString(Tipo);
        dest.writeString(dsPlano);
        dest.writeString(Link);
        dest.writeString(turConsolidadorId);
        dest.writeString(ComissaoPercentual);
        dest.writeString(ValorUnitarioEquivalente);
        dest.writeString(Moeda);
        dest.writeSerializable(ValidoAte);
        dest.writeSerializable(EmitidoEm);
        dest.writeString(ValorEquivalenteNet);
        dest.writeSerializable(PrazoCliente);
        // This last write must pair with the last read in the constructor, ValorEquivalente, or
        // the two sides end out of step.
        dest.writeString(ValorEquivalente);
    }
}
