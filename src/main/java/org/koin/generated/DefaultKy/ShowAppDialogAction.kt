/*
 * Callable that, when invoked, sends the controller a ReloadData event wrapping dialogState.
 */
package org.koin.generated.DefaultKy

class ShowAppDialogAction(
    val controller: DataSourceHolder,
    val dialogState: ELKRoot
) : () -> Unit {

    override fun invoke() {
        controller.onEvent(ReloadData(dialogState))
    }
}
