// Stand-in for Realm's RealmObject (io.realm), written for this project's callers: the base class of the
// entities the stand-in Realm stores.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
