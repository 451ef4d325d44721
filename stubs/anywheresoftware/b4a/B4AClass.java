// Stand-in for the B4A runtime's B4AClass: marker of class modules; ImplB4AClass holds the class's BA.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		public BA ba;
	}
}
