// Stand-in for the publisher's ad middleware (an ad service, not rebuilt here): it shows no ad,
// prints what it was asked to show, and reports each video watched to its end.
package a.b.c;

public class middleClass {
    private static middleClass instance = new middleClass();

    public static middleClass getInstance() {
        return instance;
    }

    public void InsertAD(boolean b) {
        System.out.println("middleClass InsertAD " + b + ": interstitial shown");
    }

    public void Video(boolean b, MiddleADCallBack callBack) {
        System.out.println("middleClass Video " + b + ": video plays to its end");
        callBack.ADreward(true);
    }
}
