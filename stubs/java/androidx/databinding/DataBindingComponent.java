// Stand-in for the data binding runtime's DataBindingComponent, which no registry here serves: the app's binding
// adapters are all static, so a component supplies nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
