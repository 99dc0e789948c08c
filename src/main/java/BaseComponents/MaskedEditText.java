package BaseComponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * A subclass of AbstractMaskedEditText that uses no custom functionality.
 *
 */
public abstract class MaskedEditText extends AbstractMaskedEditText
{
  //--------------------------+
  // PUBLIC CONSTRUCTORS      |
  //--------------------------+
  /**
   * Los 3 constructores necesarios para permitir que 
   * se creen instancias del widget desde el editor de layout
   * */
  @SuppressWarnings("unused")
  public MaskedEditText(Context context)
  {
    // The class is abstract, so only a subclass that implements the four mask getters can be
    // created. Each constructor forwards its arguments to the parent unchanged. This form is used
    // when the view is built in code, with no attribute set.
    super(context);
  }
  /**
   * Layout inflation calls the (Context, AttributeSet) constructor, so a concrete subclass must
   * keep this signature to be usable from XML.
   */
  @SuppressWarnings("unused")
  public MaskedEditText(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  /**
   * defStyle is passed up untouched, so theme-based default styling is resolved by the parent
   * class.
   */
  @SuppressWarnings("unused")
  public MaskedEditText(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }
  
  //--------------------------+
  // PUBLIC METHODS           |
  //--------------------------+
  /**
   * Los miembros de esta clase son indicadores del atributo de XML que identifiquen a cada atributo.
   * Los valores numéricos de estos atributos hace referencia al R.attr que mantiene una referencia
   * al nombre del atributo y también se utiliza para recuperar el atributo dentro del objeto AttributeSet.
   * El método overriden debe devolver un array de enteros que haciendo referencia al nombre del atributo XML
   * que identifica a cada atributo.
   * @return Un array de enteros  que identifica el nombre del atributo en XML
   */
  @Override
  public abstract int[] getMaskAttributes();
  
  /**
   * Es el método encargado de extraer el atributo deseado de fill del array
   * de atributos correspondiente de los determinados por getMaskAttributes()
   * @param attributeValues Valores de los atributos
   * @return Un string de un solo carácter para interpretar con el fondo de la máscara
   * ó nulo para utilizar el de por defecto.
   */
  @Override
  public abstract String getDefaultMaskFill(TypedArray attributeValues);
  
  /**
   * Es el método encargado de extraer el atributo deseado para parametrizar todas las máscaras
   * @param attributeValues Valores de los atributos
   * @return Un string de un solo carácter el cual será el símbolo representativo dentro de la máscara
   */
  @Override
  public abstract String getDefaultCharRepresentation(TypedArray attributeValues);

  /**
   * Es el método encargado de extraer el atributo deseado para parametrizar todas las máscaras
   * @param attributeValues Valores de los atributos
   * @return Un string de un máscara definida por los carácteres disponibles como también el símbolo representativo
   * especificado por {@link #getDefaultCharRepresentation}
   */
  @Override
  public abstract String getDefaultMask(TypedArray attributeValues);
}
