package androidx.room.paging.rxjava3;

public final class R {
    private R() {
    }
}
