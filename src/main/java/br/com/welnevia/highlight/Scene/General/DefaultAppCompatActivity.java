/*
 * Empty abstract subclass of GeneralActivity that adds no members.
 */
package br.com.welnevia.highlight.Scene.General;

import SolteNo.General.GeneralActivity;

public abstract class DefaultAppCompatActivity extends GeneralActivity {
}
