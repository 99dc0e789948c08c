/*
 * Carries one payment-method entry as a mutable bean, with a getter and setter per field and a
 * toString that prints every field. Four values are stored twice, once in a field with a leading
 * underscore and once without (for example _TipoForma and TipoForma). Each pair is independent, so
 * setting one leaves the other untouched, and callers must set the one the consumer reads.
 * Pagamento holds a list of these entries, and the nested CartaoDeCredito object is held by
 * reference.
 */
package Services.API.Seguro.Classes;

public class FormasDePagamento {

    private String _OpcaoBancariaId;

    private boolean _TransacionadoSuiteSeguros;

    /**
     * Primitive int fields default to 0 and booleans to false, so an unset value looks the same as
     * an explicit zero or false.
     */
    private int TipoForma;

    private String OpcaoBancariaId;

    private int _FormaDePagamento;

    private int FormaDePagamento;

    /**
     * The field shares its type's name, and Java tells them apart by context, so the getter's
     * return type still names the class.
     */
    private CartaoDeCredito CartaoDeCredito;

    private int _TipoForma;

    private boolean TransacionadoSuiteSeguros;

    public String get_OpcaoBancariaId ()
    {
        return _OpcaoBancariaId;
    }

    public void set_OpcaoBancariaId (String _OpcaoBancariaId)
    {
        this._OpcaoBancariaId = _OpcaoBancariaId;
    }

    public boolean get_TransacionadoSuiteSeguros ()
    {
        return _TransacionadoSuiteSeguros;
    }

    public void set_TransacionadoSuiteSeguros (boolean _TransacionadoSuiteSeguros)
    {
        this._TransacionadoSuiteSeguros = _TransacionadoSuiteSeguros;
    }

    public int getTipoForma ()
    {
        return TipoForma;
    }

    public void setTipoForma (int TipoForma)
    {
        this.TipoForma = TipoForma;
    }

    public String getOpcaoBancariaId ()
    {
        return OpcaoBancariaId;
    }

    public void setOpcaoBancariaId (String OpcaoBancariaId)
    {
        this.OpcaoBancariaId = OpcaoBancariaId;
    }

    public int get_FormaDePagamento ()
    {
        return _FormaDePagamento;
    }

    public void set_FormaDePagamento (int _FormaDePagamento)
    {
        this._FormaDePagamento = _FormaDePagamento;
    }

    public int getFormaDePagamento ()
    {
        return FormaDePagamento;
    }

    public void setFormaDePagamento (int FormaDePagamento)
    {
        this.FormaDePagamento = FormaDePagamento;
    }

    public CartaoDeCredito getCartaoDeCredito ()
    {
        return CartaoDeCredito;
    }

    public void setCartaoDeCredito (CartaoDeCredito CartaoDeCredito)
    {
        this.CartaoDeCredito = CartaoDeCredito;
    }

    public int get_TipoForma ()
    {
        return _TipoForma;
    }

    public void set_TipoForma (int _TipoForma)
    {
        this._TipoForma = _TipoForma;
    }

    public boolean getTransacionadoSuiteSeguros ()
    {
        return TransacionadoSuiteSeguros;
    }

    public void setTransacionadoSuiteSeguros (boolean TransacionadoSuiteSeguros)
    {
        this.TransacionadoSuiteSeguros = TransacionadoSuiteSeguros;
    }

    @Override
    public String toString()
    {
        // Concatenation turns a null String or CartaoDeCredito into the text null, and the card is
        // printed through its own toString.
        return "ClassPojo [_OpcaoBancariaId = "+_OpcaoBancariaId+", _TransacionadoSuiteSeguros = "+_TransacionadoSuiteSeguros+", TipoForma = "+TipoForma+", OpcaoBancariaId = "+OpcaoBancariaId+", _FormaDePagamento = "+_FormaDePagamento+", FormaDePagamento = "+FormaDePagamento+", CartaoDeCredito = "+CartaoDeCredito+", _TipoForma = "+_TipoForma+", TransacionadoSuiteSeguros = "+TransacionadoSuiteSeguros+"]";
    }
}
