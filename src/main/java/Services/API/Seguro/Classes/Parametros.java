/*
 * Pairs a Segurados array with a Contato, each behind a getter and setter.
 */
package Services.API.Seguro.Classes;

public class Parametros {

	private Segurados[] segurados;

	private Contato contato;

	public Contato getContato ()
	{
		return contato;
	}

	public void setContato (Contato contato)
	{
		this.contato = contato;
	}

	public Segurados[] getSegurados ()
	{
		return segurados;
	}

	public void setSegurados (Segurados[] segurados)
	{
		this.segurados = segurados;
	}

	@Override
	public String toString()
	{
		// Concatenating the array prints its type and hash code, not its elements.
		return "ClassPojo [contato = "+contato+", segurados = "+segurados+"]";
	}
}
