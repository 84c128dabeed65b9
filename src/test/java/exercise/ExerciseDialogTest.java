/*
 * Runs the exercise cycle. A teacher panel fills a creation-mode ExerciseDialog with typed items
 * and a comment. The resulting session document is opened in a new student panel by loading the
 * answers and replaying the commands. answer then fills the student dialog's fields, submits, and
 * returns the session's score. The tests cover scoring, the stored comment, survival across a
 * history reset, and editing a created exercise.
 */
package exercise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;

import org.junit.jupiter.api.Test;

import app.util.Messages;
import pribevex.core.MainPanel;

class ExerciseDialogTest {

	static void click(ExerciseDialog d, String label) {
		d.actionPerformed(new ActionEvent(d, ActionEvent.ACTION_PERFORMED, label));
	}

	static void addItem(ExerciseDialog d, int type, String expected) {
		d.typeChoice.select(type);
		d.answerField.setText(expected);
		click(d, "Adicionar Item");
	}

	static int answer(MainPanel student, String... texts) {
		// As used here, mode 0 opens the answering form and mode 1 the creation form.
		ExerciseDialog d = new ExerciseDialog(student, 0);
		for (int i = 0; i < texts.length; ++i)
			d.fields[i].setText(texts[i]);
		click(d, "Enviar Resposta");
		return student.session.response.getScore();
	}

	static MainPanel open(String file) {
		MainPanel student = new MainPanel();
		student.init();
		student.session.loadResponse(file);
		student.session.replayCommands(file);
		return student;
	}

	@Test
	void createdExerciseIsOpenedAnsweredAndScored() {
		// Clears any server address left from other tests before submitting answers.
		System.clearProperty("pribevex.server");
		MainPanel teacher = new MainPanel();
		teacher.init();
		ExerciseDialog create = new ExerciseDialog(teacher, 1);
		addItem(create, 0, "1/3");
		addItem(create, 1, "x^2-1");
		addItem(create, 2, "(1, 2)");
		addItem(create, 3, "[0, 1[");
		// "abc" is not a number, so only four items end up in the list.
		addItem(create, 0, "abc");
		assertEquals(4, create.itemList.getItemCount());
		create.commentArea.setText("Leia o enunciado\nBoa sorte");
		click(create, "Criar Exerc\u00edcio");
		MainPanel student = open(teacher.session.toDocument());
		// Each comment line comes back followed by a newline, and later lines start with a space.
		assertEquals("Leia o enunciado\n Boa sorte\n", student.session.getMessage());
		// A 605 comment record is returned as its text alone.
		assertEquals("Sem marca", open("{600, D, }{605, D, comentario, Sem marca}").session.getMessage());
		// Four right answers out of four give 100.
		assertEquals(100, answer(student, "0.333", "(x-1)*(x+1)", "1, 2", "[0, 1)"));
		// Only the interval is right, so the score is 1 of 4, which is 25; the item-1 answer is
		// recorded with its index.
		assertEquals(25, answer(student, "0.5", "x^2", "", "[0, 1)"));
		assertEquals("Nota: 25", student.getMessageField().getText());
		assertTrue(student.session.toDocument().contains(", 1, x^2}"));
	}

	@Test
	void openedExerciseIsStillAnsweredAfterTheHistoryReplay() {
		System.clearProperty("pribevex.server");
		MainPanel teacher = new MainPanel();
		teacher.init();
		ExerciseDialog create = new ExerciseDialog(teacher, 1);
		addItem(create, 0, "1/3");
		create.commentArea.setText("Boa sorte");
		click(create, "Criar Exerc\u00edcio");
		MainPanel student = open(teacher.session.toDocument());
		String comment = student.session.getMessage();
		// Resetting through the history window replays the session; the comment and the exercise
		// items must survive.
		new pribevex.view.HistoryWindow(student).reset();
		assertEquals(comment, student.session.getMessage());
		assertEquals(100, answer(student, "0.333"));
	}

	@Test
	void editedExerciseIsTheOneAnswered() {
		System.clearProperty("pribevex.server");
		MainPanel teacher = new MainPanel();
		teacher.init();
		teacher.actions.exerciseButton.onSelect(Messages.get("mexExercCriar"));
		ExerciseDialog create = teacher.actions.exerciseButton.exercise;
		addItem(create, 0, "1/3");
		addItem(create, 1, "2*x+1");
		create.commentArea.setText("Use a derivada");
		click(create, "Criar Exerc\u00edcio");
		// The edit entry reopens the same dialog with its two items.
		teacher.actions.exerciseButton.onSelect(Messages.get("mexExercEditar"));
		assertTrue(create.isVisible());
		assertEquals(2, create.itemList.getItemCount());
		create.itemList.select(0);
		click(create, "Remover Item");
		addItem(create, 2, "(1, 2)");
		create.commentArea.setText("Use a reta");
		click(create, "Criar Exerc\u00edcio");
		MainPanel student = open(teacher.session.toDocument());
		assertEquals("Use a reta\n", student.session.getMessage());
		// After item 0 is removed and a point is added, the answers are the expression and the
		// point, in that order.
		assertEquals(100, answer(student, "2*x+1", "(1, 2)"));
	}
}
