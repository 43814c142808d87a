/*
 * A gate dialog that asks a random arithmetic question with operands from 0 to 10 and offers three
 * tappable answers, one of them correct. InitView must run before showing: it binds the views,
 * builds the question and puts the correct answer in a random slot recorded in correctAnswerIndex.
 * A tap closes the dialog and tells the callback whether the right slot was chosen.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.parentMode

import android.widget.TextView

import com.tencent.interfaces.ICommonObject
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog

import java.util.Random

class ParentMode : UiDialog() {

    private lateinit var descText : TextView
    private lateinit var answerTexts : Array<TextView>
    private lateinit var titleText : TextView
    var mCallBack: ICommonObject? = null
    /**
     * The slot, 0 to 2, that holds the true answer; InitView sets it and OnClickAnswer reads it.
     */
    var correctAnswerIndex : Int = 0


    var viewIndex : Int = 0
    fun InitView(index: Int, callBack: ICommonObject?) {
        mCallBack = callBack

        // 标题
        titleText = mView.findViewById(getResourcesManager().GetIDByResourcesID("ui_title_text"))
        descText = mView.findViewById(getResourcesManager().GetIDByResourcesID("dialog_desc_text"))
        // requireNoNulls throws if any of the three answer ids is missing from the layout.
        answerTexts = arrayOf<TextView?>(
            mView.findViewById(getResourcesManager().GetIDByResourcesID("text_answer1")),
            mView.findViewById(getResourcesManager().GetIDByResourcesID("text_answer2")),
            mView.findViewById(getResourcesManager().GetIDByResourcesID("text_answer3"))
        ).requireNoNulls()

        titleText.textSize = 24f

        for (i in answerTexts.indices) {
            answerTexts[i].setOnClickListener { OnClickAnswer(i) }
        }

        val random = Random()
        val type = random.nextInt(4)
        var x: Int
        var y: Int
        val op: String
        val z:Int
        when (type) {
            0 -> {
                x = random.nextInt(11)
                y = random.nextInt(11)
                z = x+y
                op = "+"
            }
            1 -> {
                x = random.nextInt(11)
                y = random.nextInt(11)
                // larger operand first so the result is never negative
                if (y > x) {
                    val temp = x
                    x = y
                    y = temp
                }
                z = x-y
                op = "-"
            }
            2 -> {
                x = random.nextInt(11)
                y = random.nextInt(11)
                z = x*y
                op = "x"
            }
            // Division is built backwards from the quotient so it is always exact: y=4 and z=5
            // give x=20 and "20 ÷ 4 = ?". A zero divisor is redrawn as 1 to 10 with quotient 0.
            3 -> {
                y = random.nextInt(11)
                if (y == 0) {
                    y = random.nextInt(10) + 1
                    z = 0
                } else {
                    z = random.nextInt(11)
                }
                x = y*z
                op = "÷"
            }
            else -> {
                x = 0
                y = 0
                z = -1
                op = ""
            }
        }
        val question = String.format("%d %s %d = ?", x, op, y)
        descText.text = question
        val title = if (index == 0) {
            "验证家长身份"
        }
        else
            "请休息一下吧!"
        titleText.text = title;

        // Distractors are distinct values from 0 to 100. Since z is at most 100 (10 x 10), the
        // loop can always find two and ends.
        val answerCandidates = mutableListOf(z)
        while (answerCandidates.size < 3) {
            val candidate = random.nextInt(101)
            if (candidate !in answerCandidates) {
                answerCandidates.add(candidate)
            }
        }


        correctAnswerIndex = random.nextInt(3)

        val mutableAnswers = answerTexts.toMutableList()
        mutableAnswers[correctAnswerIndex].text = z.toString()
        // With correctAnswerIndex 1, slot 1 gets z; removing that slot then leaves slots 0 and 2
        // to take the two distractors.
        answerCandidates.removeAt(0)

        mutableAnswers.removeAt(correctAnswerIndex)
        mutableAnswers[0].text = answerCandidates[0].toString()
        mutableAnswers[1].text = answerCandidates[1].toString()
    }

    override fun OnShow() {
        super.OnShow()
    }

    /**
     * Closes before reporting, so the callback runs after the dialog is dismissed.
     */
    fun OnClickAnswer(index: Int) {
        Close()
        mCallBack?.Message(index == correctAnswerIndex)
    }

    fun OnClickClone() {
    }
}
