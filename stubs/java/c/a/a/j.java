// Stand-in for the HTTP request library's network error.
package c.a.a;

public class j extends t {
}
