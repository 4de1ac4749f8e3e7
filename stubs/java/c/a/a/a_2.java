// Stand-in for the HTTP request library's authentication failure (HTTP 401 or 403).
package c.a.a;

public class a_2 extends t {
}
