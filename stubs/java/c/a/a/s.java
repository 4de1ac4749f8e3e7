// Stand-in for the HTTP request library's time-out error.
package c.a.a;

public class s extends t {
}
