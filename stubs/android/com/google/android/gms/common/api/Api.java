// Stand-in for Google Play services' Api (com.google.android.gms.common.api), written for this project's
// callers: the type of what GoogleApiClient.Builder.addApi takes.
package com.google.android.gms.common.api;

public class Api {
}
