package Solvonor.mg;

// B4A code module: nothing in the app calls into it yet (only the type is referenced).
public class bateria {
}
