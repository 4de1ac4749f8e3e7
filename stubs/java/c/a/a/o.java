// Stand-in for the HTTP request library's response callbacks.
package c.a.a;

public final class o {

    public interface b_2<T> {
        void a(T response);
    }

    public interface a_2 {
        void a(t error);
    }
}
