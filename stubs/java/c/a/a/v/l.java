// Stand-in for the HTTP request library's string request: the URL and the two callbacks. Only GET is made.
package c.a.a.v;

import c.a.a.o;

public class l {

    final String url;
    final o.b_2<String> listener;
    final o.a_2 errorListener;

    public l(int method, String url, o.b_2<String> listener, o.a_2 errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }
}
