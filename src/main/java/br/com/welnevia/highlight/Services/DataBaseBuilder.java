/*
 * Supplies Realm instances to the database layer by delegating each call to
 * RealmHelper.createRealm.
 */
package br.com.welnevia.highlight.Services;

import Services.Database.IDataBaseBuilder;

import android.content.Context;

import io.realm.Realm;

public class DataBaseBuilder implements IDataBaseBuilder {
    @Override
    public Realm create(Context context) {
        return RealmHelper.createRealm(context);
    }
}
