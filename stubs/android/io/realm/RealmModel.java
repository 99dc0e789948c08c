// Stand-in for Realm's RealmModel (io.realm), written for this project's callers: marks the classes the
// stand-in Realm stores.
package io.realm;

public interface RealmModel {
}
