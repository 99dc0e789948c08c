/*
 * Credit card payment data: number, holder, expiry month and year, brand code, CPF, security code
 * and financing ids. Every field is private with a plain getter and setter that do no checking or
 * conversion, so values come back exactly as set.
 */
package Services.API.Seguro.Classes;

public class CartaoDeCredito {
    private String NumeroDoCartao;
    /**
     * Expiry is held as two separate ints, ValidadeMes and ValidadeAno, each set on its own.
     */
    private int ValidadeAno;
    private String TitularDoCartao;
    /**
     * _FinanciamentoId and FinanciamentoId are two independent fields with their own accessors;
     * setting one leaves the other unchanged.
     */
    private int _FinanciamentoId;
    private int ValidadeMes;
    private int FinanciamentoId;
    private int Bandeira;
    private String Cpf;
    private String CodigoDeSeguranca;

    public String getNumeroDoCartao() {
        return NumeroDoCartao;
    }

    public void setNumeroDoCartao(String NumeroDoCartao) {
        this.NumeroDoCartao = NumeroDoCartao;
    }

    public int getValidadeAno() {
        return ValidadeAno;
    }

    public void setValidadeAno(int ValidadeAno) {
        this.ValidadeAno = ValidadeAno;
    }

    public String getTitularDoCartao() {
        return TitularDoCartao;
    }

    public void setTitularDoCartao(String TitularDoCartao) {
        this.TitularDoCartao = TitularDoCartao;
    }

    public int get_FinanciamentoId() {
        return _FinanciamentoId;
    }

    public void set_FinanciamentoId(int _FinanciamentoId) {
        this._FinanciamentoId = _FinanciamentoId;
    }

    public int getValidadeMes() {
        return ValidadeMes;
    }

    public void setValidadeMes(int ValidadeMes) {
        this.ValidadeMes = ValidadeMes;
    }

    public int getFinanciamentoId() {
        return FinanciamentoId;
    }

    public void setFinanciamentoId(int FinanciamentoId) {
        this.FinanciamentoId = FinanciamentoId;
    }

    public int getBandeira() {
        return Bandeira;
    }

    public void setBandeira(int Bandeira) {
        this.Bandeira = Bandeira;
    }

    public String getCpf() {
        return Cpf;
    }

    public void setCpf(String Cpf) {
        this.Cpf = Cpf;
    }

    public String getCodigoDeSeguranca() {
        return CodigoDeSeguranca;
    }

    public void setCodigoDeSeguranca(String CodigoDeSeguranca) {
        this.CodigoDeSeguranca = CodigoDeSeguranca;
    }

    @Override
    public String toString() {
        // Lists all nine fields with their names, in declaration order.
        return "ClassPojo [NumeroDoCartao = " + NumeroDoCartao + ", ValidadeAno = " + ValidadeAno + ", TitularDoCartao = " + TitularDoCartao + ", _FinanciamentoId = " + _FinanciamentoId + ", ValidadeMes = " + ValidadeMes + ", FinanciamentoId = " + FinanciamentoId + ", Bandeira = " + Bandeira + ", Cpf = " + Cpf + ", CodigoDeSeguranca = " + CodigoDeSeguranca + "]";
    }
}
