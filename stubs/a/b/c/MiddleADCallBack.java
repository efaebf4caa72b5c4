// Stand-in for the publisher's ad middleware (an ad service, not rebuilt here): its video callback.
package a.b.c;

public interface MiddleADCallBack {
    void ADreward(boolean rewarded);
}
