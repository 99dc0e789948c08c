/*
 * Groups payment data: a list of FormasDePagamento entries, a security key string, a second-method
 * percentage, a payment-method id and a flag. Each field has a getter and setter, and toString
 * prints them all.
 */
package Services.API.Seguro.Classes;

import java.util.List;

public class Pagamento {

    private List<FormasDePagamento> FormasDePagamento;

    private String ChaveDeSeguranca;

    private float PorcentagemSegundaForma;

    private int FormaDePagamentoId;

    /**
     * The boolean defaults to false when never set, just as the numeric fields default to 0.
     */
    private boolean CriarReservaSemFormaDePagamento;

    public List<FormasDePagamento> getFormasDePagamento ()
    {
        return FormasDePagamento;
    }

    public void setFormasDePagamento (List<FormasDePagamento> FormasDePagamento)
    {
        // Stores the caller's list reference, so later changes to that list show through this
        // object.
        this.FormasDePagamento = FormasDePagamento;
    }

    public String getChaveDeSeguranca ()
    {
        return ChaveDeSeguranca;
    }

    public void setChaveDeSeguranca (String ChaveDeSeguranca)
    {
        this.ChaveDeSeguranca = ChaveDeSeguranca;
    }

    public float getPorcentagemSegundaForma ()
    {
        return PorcentagemSegundaForma;
    }

    public void setPorcentagemSegundaForma (float PorcentagemSegundaForma)
    {
        this.PorcentagemSegundaForma = PorcentagemSegundaForma;
    }

    public int getFormaDePagamentoId ()
    {
        return FormaDePagamentoId;
    }

    public void setFormaDePagamentoId (int FormaDePagamentoId)
    {
        this.FormaDePagamentoId = FormaDePagamentoId;
    }

    public boolean getCriarReservaSemFormaDePagamento ()
    {
        return CriarReservaSemFormaDePagamento;
    }

    public void setCriarReservaSemFormaDePagamento (boolean CriarReservaSemFormaDePagamento)
    {
        this.CriarReservaSemFormaDePagamento = CriarReservaSemFormaDePagamento;
    }

    @Override
    public String toString()
    {
        // The list prints through List.toString, which calls the toString of each
        // FormasDePagamento entry in turn.
        return "ClassPojo [FormasDePagamento = "+FormasDePagamento+", ChaveDeSeguranca = "+ChaveDeSeguranca+", PorcentagemSegundaForma = "+PorcentagemSegundaForma+", FormaDePagamentoId = "+FormaDePagamentoId+", CriarReservaSemFormaDePagamento = "+CriarReservaSemFormaDePagamento+"]";
    }
}
