/*
 * Turns the HTML string held in htmlState into styled text. The string is parsed into a document
 * tree, and the document body is then rendered through HtmlRenderer.appendElement into a span
 * builder, whose result is returned. The parser's fields are set up one by one before the loop,
 * and the loop then pulls tokens until the end-of-file token, drains the element stack, releases
 * the reader and renders. The font size is derived from textStyle, while textColor and context go
 * to the renderer unchanged.
 */
package app.ui.compose

import android.content.Context

import androidx.compose.runtime.p1_2

import html.HtmlRenderer

import java.io.StringReader
import java.util.ArrayList
import java.util.HashMap
import androidx.compose.runtime.getValue

class HtmlToText(
    val context: Context,
    val textStyle: J1.S_2,
    val textColor: Long,
    val htmlState: p1_2
) : Function0<Any> {

    override fun invoke(): Any {
        val value = htmlState.getValue() as String
        // spSize comes from textStyle.a.b through a2.q_2.c and is handed unchanged to
        // appendElement.
        val spSize = a2.q_2.c(textStyle.a.b)
        val context = this.context
        // HTML parsing with an empty base URI
        val treeBuilder = aj.d_2()
        val reader = StringReader(value)
        val parser = a7.b_2(treeBuilder)
        val document = Zi.f_2("http://www.w3.org/1999/xhtml", "")
        // The document, the parser and the tree builder reference one another, and every field
        // below is set before the loop, whose first pass already reads treeBuilder.g and
        // treeBuilder.c.
        treeBuilder.d = document
        document.z = parser
        treeBuilder.a = parser
        treeBuilder.h = aj.h_2.c
        val characterReader = aj.c_2(reader)
        treeBuilder.b = characterReader
        characterReader.j = null
        treeBuilder.c = aj.t_2(treeBuilder)
        treeBuilder.e = ArrayList(32)
        treeBuilder.i = HashMap()
        val startToken = aj.r_2.g_2(treeBuilder)
        treeBuilder.j = startToken
        treeBuilder.g = startToken
        treeBuilder.f = ""
        treeBuilder.l = aj.e_2.Initial
        treeBuilder.m = null
        treeBuilder.n = false
        treeBuilder.o = null
        treeBuilder.p = null
        treeBuilder.q = ArrayList()
        treeBuilder.r = ArrayList()
        treeBuilder.s = ArrayList()
        treeBuilder.t = aj.r_2.f_2(treeBuilder)
        treeBuilder.u = true
        treeBuilder.v = false
        while (true) {
            // Once the current token is EOF, the loop cycles here: a non-empty stack calls
            // treeBuilder.c(), an empty stack is set to null, and a null stack ends parsing.
            if (treeBuilder.g.a == aj.r_2.i_2.EOF) {
                val stack = treeBuilder.e
                if (stack == null) {
                    val input = treeBuilder.b
                    // The reader and the parser fields are released before rendering; only the
                    // document in treeBuilder.d is used after this point.
                    if (input != null) {
                        input.d()
                        treeBuilder.b = null
                        treeBuilder.c = null
                        treeBuilder.e = null
                        treeBuilder.i = null
                    }
                    val parsed = treeBuilder.d
                    val ssb = J1.b_2.b_3()
                    val body = parsed.J()
                    // RenderState is sized from the size of the body's e list before appendElement
                    // walks the body.
                    val depthToColor = HtmlRenderer.RenderState(body.e.size)
                    HtmlRenderer.appendElement(ssb, body, context, spSize, textColor, depthToColor)
                    return ssb.g()
                }
                if (stack.isEmpty()) {
                    treeBuilder.e = null
                    continue
                }
                treeBuilder.c()
                continue
            }
            val tokeniser = treeBuilder.c
            // The tokeniser is stepped until its e flag becomes true.
            while (!tokeniser.e) {
                tokeniser.c.m(tokeniser, tokeniser.a)
            }
            val pendingChars = tokeniser.g
            val length = pendingChars.length
            val characterToken = tokeniser.l
            var token: aj.r_2 = characterToken
            // Buffered characters come first: a buffer holding "ab" is copied into the shared
            // character token, the buffer is emptied and tokeniser.f is dropped. Only when there
            // is no buffer and no tokeniser.f is tokeniser.d used, and e is then reset so that the
            // next pass steps again.
            if (length != 0) {
                val text = pendingChars.toString()
                pendingChars.delete(0, pendingChars.length)
                characterToken.b = text
                tokeniser.f = null
            } else {
                val charsString = tokeniser.f
                if (charsString != null) {
                    characterToken.b = charsString
                    tokeniser.f = null
                } else {
                    tokeniser.e = false
                    token = tokeniser.d
                }
            }
            // The token becomes current before treeBuilder.d receives it, and token.f() is called
            // afterwards, since the same character token object is handed out again on later
            // passes.
            treeBuilder.g = token
            treeBuilder.d(token)
            token.f()
        }
    }
}
