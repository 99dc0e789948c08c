package BaseComponents;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: one TextView row per item inside the ScrollView, the middle row is the selected
 * one. The selection is kept in a field, so it is right before any layout pass or scroll animation;
 * the scroll position follows it. Subclasses supply the row colours.
 */
public abstract class BaseWheelView extends ScrollView {

    /**
     * Called when the user finishes a scroll or fling on the wheel.
     */
    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, Object item);
    }

    private LinearLayout linhas;
    private List<Object> itens = new ArrayList<>();
    private int offset = 1;
    private int tamanhoTexto = 18;
    private int alturaLinha;
    // May be set before setItems; it is clamped when the items arrive.
    private int selecionado = 0;
    // True while the scroll position still has to reach the selected row; scroll changes are then
    // not taken as a new selection.
    private boolean sincronizando = false;
    private boolean arrastou = false;
    private boolean arremessado = false;
    private OnWheelViewListener onWheelViewListener;

    public BaseWheelView(Context context) {
        super(context);
        iniciar(context);
    }

    public BaseWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iniciar(context);
    }

    public BaseWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        iniciar(context);
    }

    /**
     * Text colour of the selected row.
     */
    protected abstract int getCorSelecionada();

    /**
     * Text colour of the other rows.
     */
    protected abstract int getCorNormal();

    private void iniciar(Context context) {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        linhas = new LinearLayout(context);
        linhas.setOrientation(LinearLayout.VERTICAL);
        addView(linhas);
        calcularAlturaLinha();
    }

    public void setOffset(int offset) {
        this.offset = offset;
        montarLinhas();
    }

    public void setTextSize(int tamanho) {
        this.tamanhoTexto = tamanho;
        calcularAlturaLinha();
        montarLinhas();
    }

    public void setItems(List<?> itens) {
        this.itens = new ArrayList<Object>(itens);
        montarLinhas();
    }

    public void setSeletion(int posicao) {
        selecionado = posicao;
        if (!itens.isEmpty()) {
            selecionado = limitar(posicao);
            destacar();
            rolarParaSelecionado(false);
        }
    }

    public Object getSeletedItem() {
        return itens.isEmpty() ? null : itens.get(selecionado);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private void calcularAlturaLinha() {
        float textoPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tamanhoTexto, getResources().getDisplayMetrics());
        alturaLinha = Math.round(textoPx * 2.4f);
    }

    private void montarLinhas() {
        linhas.removeAllViews();
        // Empty space above the first and below the last row lets them reach the middle.
        linhas.setPadding(0, offset * alturaLinha, 0, offset * alturaLinha);
        for (Object item : itens) {
            TextView linha = new TextView(getContext());
            linha.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, alturaLinha));
            linha.setGravity(Gravity.CENTER);
            linha.setSingleLine(true);
            linha.setTextSize(TypedValue.COMPLEX_UNIT_SP, tamanhoTexto);
            linha.setText(String.valueOf(item));
            linhas.addView(linha);
        }
        if (!itens.isEmpty()) {
            selecionado = limitar(selecionado);
            destacar();
            rolarParaSelecionado(false);
        }
        requestLayout();
    }

    private int limitar(int posicao) {
        return Math.max(0, Math.min(itens.size() - 1, posicao));
    }

    private void destacar() {
        for (int i = 0; i < linhas.getChildCount(); i++)
            ((TextView) linhas.getChildAt(i)).setTextColor(i == selecionado ? getCorSelecionada() : getCorNormal());
    }

    private void rolarParaSelecionado(boolean suave) {
        sincronizando = true;
        if (suave)
            smoothScrollTo(0, selecionado * alturaLinha);
        else
            scrollTo(0, selecionado * alturaLinha);
        if (getScrollY() == selecionado * alturaLinha)
            sincronizando = false;
    }

    private void notificar() {
        if (onWheelViewListener != null && !itens.isEmpty())
            onWheelViewListener.onSelected(selecionado, itens.get(selecionado));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shows exactly the selected row plus offset rows above and below it.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(alturaLinha * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Before the first layout the scroll range is 0, so a selection made earlier is applied here.
        if (sincronizando)
            rolarParaSelecionado(false);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itens.isEmpty())
            return;
        if (sincronizando) {
            if (t == selecionado * alturaLinha)
                sincronizando = false;
            return;
        }
        arrastou = true;
        int indice = limitar(Math.round((float) t / alturaLinha));
        if (indice != selecionado) {
            selecionado = indice;
            destacar();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int acao = ev.getActionMasked();
        if (acao == MotionEvent.ACTION_DOWN) {
            // The user takes over the scroll; from here it decides the selection.
            sincronizando = false;
            arrastou = false;
            arremessado = false;
        }
        boolean tratado = super.onTouchEvent(ev);
        if ((acao == MotionEvent.ACTION_UP || acao == MotionEvent.ACTION_CANCEL) && !arremessado && !itens.isEmpty()) {
            // Snaps to the row nearest to where the drag stopped; a plain tap selects nothing new.
            rolarParaSelecionado(true);
            if (arrastou)
                notificar();
        }
        return tratado;
    }

    @Override
    public void fling(int velocityY) {
        if (itens.isEmpty())
            return;
        // The end of the fling is worked out at once and snapped to a row, so the selection does
        // not wait for the animation.
        Scroller calculo = new Scroller(getContext());
        calculo.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, (itens.size() - 1) * alturaLinha);
        selecionado = limitar(Math.round((float) calculo.getFinalY() / alturaLinha));
        destacar();
        rolarParaSelecionado(true);
        arremessado = true;
        notificar();
    }
}
