package BaseComponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that formats what is typed with a mask such as "##/####": each char representation
 * ('#' by default) takes one digit, any other mask character is inserted as typed. getText()
 * therefore returns the masked text, e.g. "12/2030". Subclasses say where the mask settings come
 * from.
 */
public abstract class AbstractMaskedEditText extends EditText {

    private String mask;
    private char charRepresentation = '#';
    private boolean formatando = false;

    public AbstractMaskedEditText(Context context) {
        super(context);
        iniciar();
    }

    public AbstractMaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        lerAtributos(context, attrs);
        iniciar();
    }

    public AbstractMaskedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        lerAtributos(context, attrs);
        iniciar();
    }

    public abstract int[] getMaskAttributes();

    public abstract String getDefaultMaskFill(TypedArray attributeValues);

    public abstract String getDefaultCharRepresentation(TypedArray attributeValues);

    public abstract String getDefaultMask(TypedArray attributeValues);

    private void lerAtributos(Context context, AttributeSet attrs) {
        TypedArray atributos = context.obtainStyledAttributes(attrs, getMaskAttributes());
        String representacao = getDefaultCharRepresentation(atributos);
        if (representacao != null && !representacao.isEmpty())
            charRepresentation = representacao.charAt(0);
        String fill = getDefaultMaskFill(atributos);
        mask = getDefaultMask(atributos);
        atributos.recycle();

        // The mask fill is only shown as the hint of the empty field, e.g. "__/____".
        if (mask != null && fill != null && !fill.isEmpty() && getHint() == null)
            setHint(mask.replace(charRepresentation, fill.charAt(0)));
    }

    private void iniciar() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText below calls this again.
                if (formatando || mask == null)
                    return;
                String formatado = formatar(s.toString());
                if (!formatado.equals(s.toString())) {
                    formatando = true;
                    setText(formatado);
                    setSelection(formatado.length());
                    formatando = false;
                }
            }
        });
    }

    public void setMask(String mask) {
        this.mask = mask;
        setText(getText().toString());
    }

    /**
     * Keeps the digits of the text and lays them over the mask. A literal is added only when a
     * digit follows it, so deleting back over it works.
     */
    private String formatar(String texto) {
        StringBuilder digitos = new StringBuilder();
        for (char c : texto.toCharArray())
            if (Character.isDigit(c))
                digitos.append(c);

        StringBuilder resultado = new StringBuilder();
        int d = 0;
        for (int i = 0; i < mask.length() && d < digitos.length(); i++) {
            if (mask.charAt(i) == charRepresentation)
                resultado.append(digitos.charAt(d++));
            else
                resultado.append(mask.charAt(i));
        }
        return resultado.toString();
    }
}
