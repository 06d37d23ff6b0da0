/*
 * Prints whether args[0] entirely matches the regular expression args[1].
 */
package test;

public class testReg{

	public static void main(String[] args){
		System.out.println(args[0].matches(args[1]));
	}
}
