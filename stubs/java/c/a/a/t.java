// Stand-in for the HTTP request library's base request error.
package c.a.a;

public class t extends Exception {
}
