/*
 * Describes one flight leg (carrier, flight number, origin and destination airports, departure and
 * arrival times, class, seats, Conexao and Surface flags, stops, status, carrier locator, fare
 * family and baggage fields) and flattens it into an Android Parcel. dsBagagem and dsFamilia turn
 * the baggage and family fields into display text, and temBagagem decides whether any baggage text
 * is built at all. writeToParcel and the Parcel constructor must keep the same field order.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InformacoesDeVoo implements Parcelable {
    public int Id;
    public CompanhiaAerea CiaAerea;
    public String Voo;
    public Aeroporto Origem,Destino;
    public Date Saida,Chegada;
    public String Classe;
    public int Assentos;
    public Boolean Conexao;
    public List<Escala> Escalas;
    public Boolean Surface;
    public String Status;
    public String LocalizadorCia;
    public String Familia;
    public String FamiliaCodigo;
    public int BagagemIndicador,BagagemPeso,BagagemQuantidade;

    /**
     * Returns "Sem Bagagem" unless temBagagem is true. With quantity 2 and weight 23 the result is
     * "2 BAG. 23KG". With quantity 0 and weight 23, the first part stays empty and the weight gets
     * the " Total" suffix, giving " 23KG Total" with a leading space.
     */
    public String dsBagagem(){
        String bag="Sem Bagagem";
        String a="",b="";
        if(temBagagem()){
            if(BagagemQuantidade>0) a=BagagemQuantidade+" BAG.";
            if(BagagemPeso>0) b+=BagagemPeso+"KG"+((BagagemQuantidade>0)?"":" Total");
            bag=a+" "+b;
        }
        return bag;
    }

    public String dsFamilia(){
        // A null Familia is shown as "---".
        return "Familia: "+((Familia!=null)?Familia:"---");
    }

    public boolean temBagagem(){
        // Only indicator value 3 counts as having baggage; weight and quantity play no part in
        // this test.
        return BagagemIndicador==3;
    }

    public InformacoesDeVoo(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeParcelable(this.CiaAerea, flags);
        dest.writeString(this.Voo);
        dest.writeParcelable(this.Origem, flags);
        dest.writeParcelable(this.Destino, flags);
        // Dates are written with Java serialization and cast back to Date when read.
        dest.writeSerializable(this.Saida);
        dest.writeSerializable(this.Chegada);
        dest.writeString(this.Classe);
        dest.writeInt(this.Assentos);
        // A null Conexao is written as 0, so it reads back as false rather than null; Surface
        // behaves the same way.
        dest.writeByte(Boolean.TRUE.equals(this.Conexao) ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.Escalas);
        dest.writeByte(Boolean.TRUE.equals(this.Surface) ? (byte) 1 : (byte) 0);
        dest.writeString(this.Status);
        dest.writeString(this.LocalizadorCia);
        dest.writeString(this.Familia);
        dest.writeString(this.FamiliaCodigo);
        dest.writeInt(this.BagagemIndicador);
        dest.writeInt(this.BagagemPeso);
        dest.writeInt(this.BagagemQuantidade);
    }

    public InformacoesDeVoo(Parcel in) {
        this.Id = in.readInt();
        this.CiaAerea = in.readParcelable(CompanhiaAerea.class.getClassLoader());
        this.Voo = in.readString();
        this.Origem = in.readParcelable(Aeroporto.class.getClassLoader());
        this.Destino = in.readParcelable(Aeroporto.class.getClassLoader());
        this.Saida = (Date) in.readSerializable();
        this.Chegada = (Date) in.readSerializable();
        this.Classe = in.readString();
        this.Assentos = in.readInt();
        this.Conexao = in.readByte() != 0;
        // readTypedList needs an existing list to fill through Escala.CREATOR, so a list written
        // as null arrives here as an empty list.
        this.Escalas = new ArrayList<>();
        in.readTypedList(Escalas,Escala.CREATOR);
        this.Surface = in.readByte() != 0;
        this.Status = in.readString();
        this.LocalizadorCia = in.readString();
        this.Familia = in.readString();
        this.FamiliaCodigo = in.readString();
        this.BagagemIndicador = in.readInt();
        this.BagagemPeso = in.readInt();
        this.BagagemQuantidade = in.readInt();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public InformacoesDeVoo createFromParcel(Parcel source) {
            return new InformacoesDeVoo(source);
        }

        @Override
        public InformacoesDeVoo[] newArray(int size) {
            return new InformacoesDeVoo[size];
        }
    };
}
