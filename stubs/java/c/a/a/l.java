// Stand-in for the HTTP request library's no-connection error (no route or unknown host).
package c.a.a;

public class l extends j {
}
