// Stand-in for the data-binding 3.x runtime (not served): the interface the data-binding compiler
// generates to hand binding adapters their instances. The app's bindings use no instance adapters.
package android.databinding;

public interface DataBindingComponent {
}
