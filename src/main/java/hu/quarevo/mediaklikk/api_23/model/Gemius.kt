/*
 * Holds three text fields of a Gemius fragment; the factory accepts a null fragment, giving empty
 * strings for it or any missing field.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TGemius

data class Gemius(
    val series: String,
    val title: String,
    val tipology: String
) {
    companion object {
        fun of(tGemius: TGemius?): Gemius {
            return Gemius(
                series = tGemius?.seriesScs() ?: "",
                title = tGemius?.titleSct() ?: "",
                tipology = tGemius?.tipologyScty() ?: ""
            )
        }
    }
}
