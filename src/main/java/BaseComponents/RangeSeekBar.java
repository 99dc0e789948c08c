/*
 * Keeps the two selections as fractions from 0 to 1 of the absolute range and turns them into
 * values of T or pixel positions only when they are read or drawn. Touch events move the grabbed
 * thumb by turning x back into a fraction. onDraw reads both fractions to place the blue span and
 * the thumbs. The bounds and the subclass images are read during construction, so the abstract
 * getters must already work while this superclass constructor runs.
 */
package BaseComponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Bar with two thumbs that select a range between an absolute minimum and maximum. The labels are
 * drawn at both ends and each thumb shows its value above it. Subclasses supply the thumb images,
 * the styleable and the indices of its attributes.
 */
public abstract class RangeSeekBar<T extends Number> extends View {

    /**
     * When singleThumb is set, MAX is the only thumb used.
     */
    private enum Polegar { MIN, MAX }

    /**
     * Shared by all drawing calls; its colour is set again before each label, bar and value text.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap thumbImage;
    private Bitmap thumbPressedImage;
    private Bitmap thumbDisabledImage;
    private float metadeLarguraThumb;
    private float tamanhoTexto;
    private float espaco;

    /**
     * Integer or Float in practice, since each comes from lerNumero or the 0 and 100 defaults.
     */
    private T absoluteMinValue;
    private T absoluteMaxValue;
    /**
     * Kept as 0 <= normalizedMinValue <= normalizedMaxValue <= 1, because the setters and arrastar
     * each clamp against the other thumb.
     */
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;
    private boolean singleThumb = false;
    private int textColor = Color.GRAY;

    /**
     * Null while no finger is down, and also after a press between two overlapping thumbs until
     * the first move.
     */
    private Polegar polegarPressionado;
    /**
     * X of the press, compared by arrastar to choose a thumb from the drag direction.
     */
    private float xInicial;

    public RangeSeekBar(Context context) {
        super(context);
        iniciar(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        iniciar(context, attrs);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        iniciar(context, attrs);
    }

    protected abstract Bitmap getThumbImage();

    protected abstract Bitmap getThumbPressedImage();

    protected abstract Bitmap getThumbDisabledImage();

    protected abstract int[] getRangeSeekBarStyle();

    /**
     * The next four return the index of their attribute in getRangeSeekBarStyle().
     */
    protected abstract int getDefaultMinValue();

    protected abstract int getDefaultMaxValue();

    protected abstract int isSingleThumb();

    protected abstract int getDefaultTextColor();

    protected abstract String getMinLabel();

    protected abstract String getMaxLabel();

    @SuppressWarnings("unchecked")
    private void iniciar(Context context, AttributeSet attrs) {
        thumbImage = getThumbImage();
        thumbPressedImage = getThumbPressedImage();
        thumbDisabledImage = getThumbDisabledImage();
        metadeLarguraThumb = thumbImage.getWidth() / 2f;
        tamanhoTexto = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        espaco = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        paint.setTextSize(tamanhoTexto);

        // Without attributes the range is 0 to 100.
        absoluteMinValue = (T) Integer.valueOf(0);
        absoluteMaxValue = (T) Integer.valueOf(100);
        if (attrs != null) {
            TypedArray atributos = context.obtainStyledAttributes(attrs, getRangeSeekBarStyle());
            // Whether absoluteMinValue ends up a Float decides the type that valor returns for
            // both thumbs.
            absoluteMinValue = lerNumero(atributos, getDefaultMinValue(), absoluteMinValue);
            absoluteMaxValue = lerNumero(atributos, getDefaultMaxValue(), absoluteMaxValue);
            singleThumb = atributos.getBoolean(isSingleThumb(), false);
            textColor = atributos.getColor(getDefaultTextColor(), textColor);
            atributos.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private T lerNumero(TypedArray atributos, int indice, T padrao) {
        // Null when the layout does not set the attribute, so the default bound is kept.
        TypedValue valor = atributos.peekValue(indice);
        if (valor == null)
            return padrao;
        if (valor.type == TypedValue.TYPE_FLOAT)
            return (T) Float.valueOf(atributos.getFloat(indice, 0f));
        return (T) Integer.valueOf(atributos.getInt(indice, 0));
    }

    public T getSelectedMinValue() {
        return valor(normalizedMinValue);
    }

    public T getSelectedMaxValue() {
        return valor(normalizedMaxValue);
    }

    public void setSelectedMinValue(T value) {
        // Clamped to the current max, so call order matters. With 0 to 100 and 20 to 30 selected,
        // setSelectedMinValue(50) gives 30. If the max is set to 80 first, the min then lands on
        // 50.
        normalizedMinValue = Math.min(normalizar(value), normalizedMaxValue);
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        normalizedMaxValue = Math.max(normalizar(value), normalizedMinValue);
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private T valor(double normalizado) {
        double min = absoluteMinValue.doubleValue();
        // Linear map back, e.g. 0.25 over 0 to 100 gives 25; integer ranges round to the nearest
        // whole value.
        double v = min + normalizado * (absoluteMaxValue.doubleValue() - min);
        if (absoluteMinValue instanceof Float)
            return (T) Float.valueOf((float) v);
        return (T) Integer.valueOf((int) Math.round(v));
    }

    private double normalizar(T value) {
        double min = absoluteMinValue.doubleValue();
        double max = absoluteMaxValue.doubleValue();
        // Equal bounds leave no span to divide by, so every value maps to the left end.
        if (max == min)
            return 0d;
        // Values outside the bounds are clamped, e.g. 150 over 0 to 100 gives 1.
        return Math.max(0d, Math.min(1d, (value.doubleValue() - min) / (max - min)));
    }

    private float inicioBarra() {
        // The bar starts after the min label and a gap, plus half a thumb, so a thumb at 0 does
        // not cover the label.
        return paint.measureText(getMinLabel()) + espaco + metadeLarguraThumb;
    }

    private float fimBarra() {
        // Mirror of inicioBarra from the right edge; on a view narrower than both labels it can
        // fall before inicioBarra.
        return getWidth() - paint.measureText(getMaxLabel()) - espaco - metadeLarguraThumb;
    }

    private float posicao(double normalizado) {
        // E.g. with the bar from 40 to 240, the fraction 0.5 gives x 140.
        return (float) (inicioBarra() + normalizado * (fimBarra() - inicioBarra()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the parent sets no width limit, a fixed 200 px is used.
        int largura = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 200 : MeasureSpec.getSize(widthMeasureSpec);
        // Room for the value text on top, a gap, the thumb and a gap below it.
        int altura = (int) (thumbImage.getHeight() + tamanhoTexto + espaco * 2);
        setMeasuredDimension(largura, resolveSize(altura, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Thumb centre, placed below the value text row and a gap.
        float centroY = tamanhoTexto + espaco + thumbImage.getHeight() / 2f;

        paint.setColor(textColor);
        // Label baselines are pushed down by a third of the text size so the text sits roughly
        // level with the bar.
        canvas.drawText(getMinLabel(), 0, centroY + tamanhoTexto / 3, paint);
        canvas.drawText(getMaxLabel(), getWidth() - paint.measureText(getMaxLabel()), centroY + tamanhoTexto / 3, paint);

        paint.setColor(Color.GRAY);
        // The full track is drawn in grey first, then the selected span in blue over it.
        canvas.drawRect(new RectF(inicioBarra(), centroY - espaco / 2, fimBarra(), centroY + espaco / 2), paint);
        paint.setColor(Color.rgb(51, 181, 229));
        canvas.drawRect(new RectF(posicao(normalizedMinValue), centroY - espaco / 2, posicao(normalizedMaxValue), centroY + espaco / 2), paint);

        // In single-thumb mode only the MAX thumb is drawn and touched, while the blue span still
        // starts at the min fraction.
        if (!singleThumb)
            desenharPolegar(canvas, Polegar.MIN, normalizedMinValue, getSelectedMinValue(), centroY);
        desenharPolegar(canvas, Polegar.MAX, normalizedMaxValue, getSelectedMaxValue(), centroY);
    }

    private void desenharPolegar(Canvas canvas, Polegar polegar, double normalizado, T valor, float centroY) {
        // Disabled wins over pressed, so a disabled bar shows the disabled image even on the last
        // pressed thumb.
        Bitmap imagem = !isEnabled() ? thumbDisabledImage : polegar == polegarPressionado ? thumbPressedImage : thumbImage;
        float x = posicao(normalizado);
        canvas.drawBitmap(imagem, x - metadeLarguraThumb, centroY - imagem.getHeight() / 2f, paint);

        String texto = String.valueOf(valor);
        paint.setColor(textColor);
        // Value text is centred over the thumb, with its baseline at tamanhoTexto, the top row
        // that onMeasure reserves.
        canvas.drawText(texto, x - paint.measureText(texto) / 2, tamanhoTexto, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar refuses the gesture, so the later events of that touch are not delivered
        // here.
        if (!isEnabled())
            return false;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                xInicial = event.getX();
                polegarPressionado = polegarMaisProximo(xInicial);
                setPressed(true);
                // Stops a scrolling parent from taking the horizontal drag away from the thumb.
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                arrastar(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                // The release point is applied before the thumb is let go, so the final position
                // counts.
                arrastar(event.getX());
                polegarPressionado = null;
                setPressed(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel leaves the thumb where the last move put it.
                polegarPressionado = null;
                setPressed(false);
                break;
        }
        invalidate();
        // Returning true for each action keeps the move and up events coming to this view.
        return true;
    }

    /**
     * Null when both thumbs are at the same spot; the first move then picks one by its direction.
     */
    private Polegar polegarMaisProximo(float x) {
        // Single-thumb mode has only the MAX thumb to move.
        if (singleThumb)
            return Polegar.MAX;
        float distanciaMin = Math.abs(x - posicao(normalizedMinValue));
        float distanciaMax = Math.abs(x - posicao(normalizedMaxValue));
        // Equal distances happen when both thumbs sit on the same spot.
        if (distanciaMin == distanciaMax)
            return null;
        return distanciaMin < distanciaMax ? Polegar.MIN : Polegar.MAX;
    }

    private void arrastar(float x) {
        // A first move to the left picks MIN and one to the right picks MAX, so an overlapping
        // pair spreads apart.
        if (polegarPressionado == null && x != xInicial)
            polegarPressionado = x < xInicial ? Polegar.MIN : Polegar.MAX;
        // With no thumb chosen, or no bar width to divide by, the touch changes nothing.
        if (polegarPressionado == null || fimBarra() <= inicioBarra())
            return;

        // X is mapped back to a fraction and clamped, e.g. with the bar from 40 to 240, x 90 gives
        // 0.25; the thumb is then kept on its own side of the other one.
        double normalizado = Math.max(0d, Math.min(1d, (x - inicioBarra()) / (fimBarra() - inicioBarra())));
        if (polegarPressionado == Polegar.MIN)
            normalizedMinValue = Math.min(normalizado, normalizedMaxValue);
        else
            normalizedMaxValue = Math.max(normalizado, normalizedMinValue);
    }
}
