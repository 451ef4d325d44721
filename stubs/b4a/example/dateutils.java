// Stand-in for the B4A DateUtils module: every module declares a field of this type, none uses it.
package b4a.example;

public class dateutils {
}
