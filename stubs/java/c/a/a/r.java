// Stand-in for the HTTP request library's server error (an HTTP status of 400 or more).
package c.a.a;

public class r extends t {
}
