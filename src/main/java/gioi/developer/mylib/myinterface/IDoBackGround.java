/*
 * Single-method callback whose implementer supplies the work to run.
 */
package gioi.developer.mylib.myinterface;

public interface IDoBackGround {
	void doBackGround();
}
