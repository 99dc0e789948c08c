/*
 * Empty Android test case that hands the platform's base Application class to its superclass for
 * testing.
 */
package br.com.welnevia.travellinkframework;

import android.app.Application;
import android.test.ApplicationTestCase;

public class ApplicationTest extends ApplicationTestCase<Application> {
    public ApplicationTest() {
        super(Application.class);
    }
}
