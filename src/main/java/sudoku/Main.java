package sudoku;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.PriorityQueue;

public class Main 
{
	public Main(String[] args) throws IOException 
	{
		if (args.length >=1 )
		{
			for (int indice=0; indice<args.length; indice++)
			{
				System.out.println(args[indice]);
			}
			int tabellaIngresso[][] = {{0,0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0,0}};
			int rigaAttuale = 0;
			try (BufferedReader lettore = new BufferedReader(new FileReader(args[0])))
			{
				String rigaLetta;
				while((rigaLetta = lettore.readLine()) != null)
				{
					String[] divisione = rigaLetta.split(" ");
					if (rigaAttuale < 9)
					{
						for (int i = 0; i < (divisione.length); i++)
						{
							// Every token must parse as an integer; values outside 0 to 9, columns
							// past the ninth and rows past the ninth are ignored.
							Integer valoreIntero = new Integer(divisione[i]);
							if (i<9)
							{
								if (valoreIntero >= 0 && valoreIntero <= 9)
								{
									tabellaIngresso[rigaAttuale][i] = valoreIntero;
								}
							}
						}
					}
					rigaAttuale++;
				}
			}
			System.out.println("Tabella in ingresso:");
			stampaTabella(tabellaIngresso);
			boolean risolta = sudoku(tabellaIngresso,1);
			if (risolta)
			{
				System.out.println("\n\nSoluzione:");
				stampaTabella(tabellaFinale);
				System.out.println("Numero passi = " + passiTotali);
			}
			else
			{
				System.out.println("\n\nNon ho trovato una soluzione!");
			}
		}
		else
		{
			System.out.println("Javoku");
			System.out.println("Sintassi:");
			System.out.println("java -jar javoku <nomefile>");
		}
	}
		
	//Algoritmo Sudoku
	Boolean sudoku(int[][] tabella, int passo)
	{
		Boolean risultato = false;
		// This only aliases the caller's grid. Each candidate below is tried on a fresh copy, so a
		// failed branch never leaves values in this grid.
		int[][] tabellaOriginale = tabella;
		int xZero = -1;
		int yZero = -1;
		int valore = -1;
		Boolean trovatoZero = false;
		// After the first empty cell is found, valore stays 0 and no later cell is read, so xZero
		// and yZero hold the first zero in row-major order.
		for (int conto = 1; conto<=81; conto++)
		{
			//Se il valore non è 0!
			if (valore != 0)
			{
				// The counter is 1-based, so conto 10 maps to row 1, column 0.
				valore = tabella[(conto-1)/9][(conto-1)%9];
				if (valore == 0)
				{
					if (!trovatoZero)
					{
						//Primo spazio vuoto che trovo!
						trovatoZero = true;
						yZero = (conto-1)/9;
						xZero = (conto-1)%9;
					}
				}
			}
			
		}
		if (trovatoZero)
		{
			//Ora sappiamo la posizione del primo zero che ho trovato (xZero, yZero)
			//Ora provo a mettere al suo posto tutti i numeri da 1 a 9, ma evitando numeri già presenti sulla colonna, sulla riga o nel quadrante
			
			//Se un numero da 1 a 9 non è ammesso, il vettore numeriAmmessi[numero-1] è -1
			int[] numeriAmmessi = {1,2,3,4,5,6,7,8,9};
			
			//Cerco nella colonna
			for (int indice=0; indice<9; indice++)
			{
				int valoreCella = tabella[indice][xZero];
				//Se il valore è diverso da zero
				if (valoreCella != 0)
				{
					//Da scartare nel vettore numeriAmmessi
					numeriAmmessi[valoreCella-1] = -1;
				}
			}
			//Cerco nella riga
			for (int indice=0; indice<9; indice++)
			{
				int valoreCella = tabella[yZero][indice];
				//Se il valore è diverso da zero
				if (valoreCella != 0)
				{
					//Da scartare nel vettore numeriAmmessi
					numeriAmmessi[valoreCella-1] = -1;
				}
			}
			//Cerco nel quadrante
			int xQuadrante = -1;
			int yQuadrante = -1;
			// This is the top-left corner of the 3x3 block; for example, column 7 gives 6.
			xQuadrante = (xZero/3) * 3;
			yQuadrante = (yZero/3) * 3;
			
			for (int yP=0; yP<3; yP++)
			{
				for (int xP=0; xP<3; xP++)
				{
					int valoreCella = tabellaOriginale[yQuadrante + yP][xQuadrante + xP];
					
					//Se il valore è diverso da zero
					if (valoreCella != 0)
					{
						//Da scartare nel vettore numeriAmmessi
						numeriAmmessi[valoreCella-1] = -1;
					}
				}
			}
			
			// The priority queue hands out the allowed digits in ascending order, so the smallest
			// candidate is tried first.
			PriorityQueue<Integer> coda = new PriorityQueue<Integer>();
			
			for (int indice=0; indice<9; indice++)
			{
				if (numeriAmmessi[indice] != -1)
				{
					coda.add(indice+1);
				}
			}
			
			// The loop stops at the first branch that succeeds; if every candidate fails, false
			// makes the caller try its next digit.
			while (!risultato && !coda.isEmpty())
			{
				
				int[][] tabellaDaPassare = {{0,0,0,0,0,0,0,0,0},
							{0,0,0,0,0,0,0,0,0},
							{0,0,0,0,0,0,0,0,0},
							{0,0,0,0,0,0,0,0,0},
							{0,0,0,0,0,0,0,0,0},
							{0,0,0,0,0,0,0,0,0},
							{0,0,0,0,0,0,0,0,0},
							{0,0,0,0,0,0,0,0,0},
							{0,0,0,0,0,0,0,0,0}};
							
				for (int riga = 0; riga<9; riga++)
				{
					for (int colonna = 0; colonna<9; colonna++)
					{
						tabellaDaPassare[riga][colonna] = tabellaOriginale[riga][colonna];
					}
				}
				//Inserisce dentro la tabella il numero ottenuto dalla coda
				tabellaDaPassare[yZero][xZero] = coda.peek();
				coda.remove();
				risultato = sudoku(tabellaDaPassare, passo+1);
			}
		}
		else
		{
			if (!modificata)
			{
				tabellaFinale = tabellaOriginale;
				// The depth is one more than the number of cells filled, so a grid with 30 empty
				// cells gives 31.
				passiTotali = passo;
			}
			risultato = true;
		}
		return risultato;
	}
	
	void stampaTabella(int[][] tabella)
	{
		for (int conto = 1; conto<=81; conto++)
		{
				System.out.print(tabella[(conto-1)/9][(conto-1)%9] + " ");
				if (conto%9 == 0)
				{
					System.out.println();
				}
		}
	}
	
	int[][] tabellaFinale;
	boolean modificata = false;
	int passiTotali = 0;
	
	public static void main(String[] args) throws IOException 
	{
		new Main(args);
	}
	
}
