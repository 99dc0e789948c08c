/*
 * Declares an empty class with no fields, methods or behavior.
 */
package br.com.welnevia.highlight.Scene.Seguro;

public class SeguroSugestaoActivity {
}
